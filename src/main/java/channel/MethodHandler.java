/*
 * Receives a decoded method call and answers it through the given result.
 */
package channel;

import plugin.MethodResult;

public interface MethodHandler {
    void onMethodCall(MethodCall call, MethodResult result);
}
