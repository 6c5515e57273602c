/*
 * Each callback names the window index and media period of the session. Acquisition also reports a
 * state, and errors carry the exception.
 */
package drm;

import source.MediaPeriodId;

/** Receives the DRM session events of a media period. */
public interface DrmEventListener {
    void onDrmSessionAcquired(int windowIndex, MediaPeriodId periodId, int state);

    void onDrmKeysLoaded(int windowIndex, MediaPeriodId periodId);

    void onDrmSessionManagerError(int windowIndex, MediaPeriodId periodId, Exception error);

    void onDrmKeysRestored(int windowIndex, MediaPeriodId periodId);

    void onDrmKeysRemoved(int windowIndex, MediaPeriodId periodId);

    void onDrmSessionReleased(int windowIndex, MediaPeriodId periodId);
}
