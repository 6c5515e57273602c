/*
 * Makes an output from parameters and a config, or a default one.
 */
package output;

import graph.Output;

public interface OutputFactory {
    Output create(OutputParams params, OutputConfig config);

    Output createDefault();
}
