/*
 * Makes plain outputs: each is a kind-0 CallbackHolder with params as primary and config as
 * secondary, and createDefault uses freshly built default params and config.
 */
package base;

import app.bridge.CallbackHolder;
import graph.Output;
import output.OutputConfig;
import output.OutputFactory;
import output.OutputParams;

/** Makes plain outputs holding their params and config. */
public final class BaseOutputFactory implements OutputFactory {
    @Override
    public Output create(OutputParams params, OutputConfig config) {
        return new CallbackHolder(0, params, config, false);
    }

    @Override
    public Output createDefault() {
        return create(new OutputParams(), new OutputConfig());
    }
}
