/*
 * Gives model subclasses one lazily built API service: the first apiService call creates it
 * through DevMvpApi, and later calls reuse it.
 */
package com.renvilor.earn_android.module.base;

import com.renvilor.earn_android.api.DevMvpApi;
import com.renvilor.earn_android.api.DevMvpService;

public abstract class BaseModel<T> {

    private DevMvpService mService;

    public DevMvpService apiService() {
        if (mService == null) {
            mService = DevMvpApi.createApi().create(DevMvpService.class);
        }
        return mService;
    }
}
