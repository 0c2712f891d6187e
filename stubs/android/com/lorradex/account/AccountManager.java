/* Stand-in for the ad SDK (not served; ads are not rebuilt): called members only. */
package com.lorradex.account;

import android.util.SparseArray;

public class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();
    private final ConfigStore configStore = new ConfigStore();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public ConfigStore getConfigStore() {
        return configStore;
    }

    /** Account settings pushed by the ad service; key 0 holds whether ads may be personalized. */
    public static class ConfigStore {
        private boolean personalized = true;

        public boolean isPersonalized() {
            return personalized;
        }

        public void update(SparseArray<Object> info) {
            if (info != null && info.get(0) instanceof Boolean) personalized = (Boolean) info.get(0);
        }
    }
}
