package app.media;

import android.util.Pair;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class ResponseChecker implements Callback {

    public final ApiRequest apiRequest;
    public final Pair pair;

    public ResponseChecker(ApiRequest request, Pair responsePair) {
        this.apiRequest = request;
        this.pair = responsePair;
    }

    @Override
    public final void onFailure(@NonNull Call call, @NonNull IOException e) {
        apiRequest.execute();
    }

    @Override
    public final void onResponse(@NonNull Call call, @NonNull Response response) {
        // The request is rerun after a network failure, a non-success status, or a Content-MD5
        // different from pair.first. A matching header does nothing.
        if (!response.isSuccessful() || !response.header("Content-MD5").equals(pair.first)) {
            this.apiRequest.execute();
        }
    }
}
