package app.media;

import android.util.Pair;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class ResponseChecker implements Callback {

    public final ApiRequest apiRequest;
    public final Pair cachedEntry;

    public ResponseChecker(ApiRequest request, Pair responsePair) {
        this.apiRequest = request;
        this.cachedEntry = responsePair;
    }

    @Override
    public final void onFailure(@NonNull Call call, @NonNull IOException e) {
        apiRequest.execute();
    }

    @Override
    public final void onResponse(@NonNull Call call, @NonNull Response response) {
        // Only the status and header are read, so the body is closed at once.
        response.close();
        // The request is rerun after a network failure, a non-success status, or a Content-MD5
        // different from cachedEntry.first (a missing header differs too). A matching header does nothing.
        if (!response.isSuccessful() || !Objects.equals(response.header("Content-MD5"), cachedEntry.first)) {
            this.apiRequest.execute();
        }
    }
}
