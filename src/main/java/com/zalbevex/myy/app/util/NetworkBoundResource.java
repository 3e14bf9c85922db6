package com.zalbevex.myy.app.util;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.zalbevex.myy.comm.ErrorCode;
import com.zalbevex.myy.comm.Resource;

/**
 * Serves a resource from the local database and the network: emits loading with what the
 * database holds, fetches from the network when {@link #shouldFetch} says so, saves the response
 * on a work thread, then emits success with what the database holds after the save. A null
 * network answer emits an error with the database data.
 *
 * @param <ResultType>  what the database gives and the caller receives
 * @param <RequestType> what the network answers
 */
public abstract class NetworkBoundResource<ResultType, RequestType> {

    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();
    private final ThreadManager threadManager = ThreadManager.getInstance();

    @MainThread
    public NetworkBoundResource() {
        result.setValue(Resource.loading(null));
        LiveData<ResultType> dbSource = loadFromDb();
        result.addSource(dbSource, data -> {
            result.removeSource(dbSource);
            if (shouldFetch(data)) {
                fetchFromNetwork(dbSource);
            } else {
                result.addSource(dbSource, newData -> setValue(Resource.success(newData)));
            }
        });
    }

    @MainThread
    private void setValue(Resource<ResultType> newValue) {
        if (result.getValue() == null || !result.getValue().equals(newValue)) {
            result.setValue(newValue);
        }
    }

    private void fetchFromNetwork(final LiveData<ResultType> dbSource) {
        LiveData<RequestType> apiResponse = createCall();
        // The database data is shown while the network answers.
        result.addSource(dbSource, newData -> setValue(Resource.loading(newData)));
        result.addSource(apiResponse, response -> {
            result.removeSource(apiResponse);
            result.removeSource(dbSource);
            if (response != null) {
                threadManager.runOnWorkThread(() -> {
                    saveCallResult(processResponse(response));
                    threadManager.runOnUIThread(() -> {
                        // A fresh load, so what was just saved is read back.
                        LiveData<ResultType> newSource = loadFromDb();
                        result.addSource(newSource, newData -> {
                            result.removeSource(newSource);
                            setValue(Resource.success(newData));
                        });
                    });
                });
            } else {
                onFetchFailed();
                result.addSource(dbSource, newData ->
                        setValue(Resource.error(ErrorCode.NETWORK_ERROR.getCode(), newData)));
            }
        });
    }

    protected void onFetchFailed() {
    }

    public LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }

    @WorkerThread
    protected RequestType processResponse(RequestType response) {
        return response;
    }

    @WorkerThread
    protected abstract void saveCallResult(@NonNull RequestType item);

    @MainThread
    protected boolean shouldFetch(@Nullable ResultType data) {
        return true;
    }

    @NonNull
    @MainThread
    protected abstract LiveData<ResultType> loadFromDb();

    @NonNull
    @MainThread
    protected abstract LiveData<RequestType> createCall();
}
