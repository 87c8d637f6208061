package camera;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.PictureResult;

/**
 * CameraView's listener with the start and end of each capture: onCaptureStarted when the shutter
 * fires, onCaptureFinished when the picture has arrived. A subclass that overrides onPictureTaken
 * calls super to get onCaptureFinished.
 */
public abstract class CameraListener extends com.otaliastudios.cameraview.CameraListener {

    public void onCaptureStarted() {
    }

    public void onCaptureFinished(CameraFrame result) {
    }

    @Override
    public void onPictureShutter() {
        onCaptureStarted();
    }

    @Override
    public void onPictureTaken(@NonNull PictureResult result) {
        onCaptureFinished(new CameraFrame(result));
    }
}
