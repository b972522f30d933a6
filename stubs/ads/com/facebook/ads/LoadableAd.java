package com.facebook.ads;

import standin.AdBox;

/**
 * Stand-in, not an SDK class: the loading that the Audience Network ads share. A listener is given
 * through buildLoadAdConfig().withAdListener(listener).build(), and loadAd(config) answers it,
 * later: a blank ad for a non-empty placement id, an error for an empty one.
 */
public abstract class LoadableAd<L extends AdListener> implements Ad {
    private final String placementId;
    L listener;
    private boolean loaded;

    LoadableAd(String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    /**
     * No request is made, unlike the SDK's load; an empty placement id alone decides between error
     * and load.
     */
    public void loadAd(LoadAdConfig config) {
        listener = config.adListener;
        AdBox.later(() -> {
            if (placementId.isEmpty()) {
                listener.onError(this, new AdError());
            } else {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Both the builder and the config that it builds. */
    public class LoadAdConfig {
        private L adListener;

        public LoadAdConfig withAdListener(L adListener) {
            this.adListener = adListener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
