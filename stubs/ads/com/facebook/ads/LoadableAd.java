package com.facebook.ads;

import standin.AdBox;

/**
 * Stand-in, not an SDK class: the loading that the Audience Network ads share. The listener given
 * to buildLoadAdConfig().withAdListener is the one that the following loadAd() answers, later: a
 * blank ad for a non-empty placement id, an error for an empty one.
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

    public void loadAd() {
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

    public class LoadAdConfig {
        public LoadAdConfig withAdListener(L adListener) {
            listener = adListener;
            return this;
        }
    }
}
