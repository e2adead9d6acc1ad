package codec;

/**
 * Last step of ApiRequest before onSuccess: the body is passed on as received.
 */
public final class ResponseTransformer {
    public static byte[] transform(boolean useCache, byte[] data) {
        return data;
    }
}
