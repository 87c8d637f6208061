package com.qualedex.stub;

/**
 * Test access to the stub server's state.
 */
public final class StubState {

    private StubState() {
    }

    /** Leaves only the first count products in the server's lists. */
    public static void keepProducts(ApiServer server, int count) {
        synchronized (server.store) {
            server.store.products.subList(count, server.store.products.size()).clear();
        }
    }
}
