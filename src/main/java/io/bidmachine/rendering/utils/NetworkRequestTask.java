/*
 * Cancelable task whose run hands its request to NetworkRequest.a. The tag argument of the public
 * constructor is ignored and only reaches the private one.
 */
package io.bidmachine.rendering.utils;

import io.bidmachine.rendering.utils.taskmanager.CancelableTask;

public final class NetworkRequestTask extends CancelableTask {

    final NetworkRequest request;

    private NetworkRequestTask(NetworkRequest request) {
        this.request = request;
    }

    @Override
    public void runTask() {
        NetworkRequest.a(request);
    }

    public NetworkRequestTask(NetworkRequest request, BridgeTag tag) {
        this(request);
    }
}
