/*
 * Runnable that hands one in-memory image result to the holder's callback through onImageSaved, on
 * whichever thread runs it.
 */
package app.dispatch;

import camera.ImageResult;

/** Hands an in-memory image to the holder's callback. */
public final class ImageDeliveryTask implements Runnable {
    public final CallbackHolder holder;
    public final ImageResult image;

    public ImageDeliveryTask(CallbackHolder holder, ImageResult image) {
        this.holder = holder;
        this.image = image;
    }

    @Override
    public void run() {
        holder.callback.onImageSaved(image);
    }
}
