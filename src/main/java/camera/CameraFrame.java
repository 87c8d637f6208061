package camera;

import com.otaliastudios.cameraview.PictureResult;

/**
 * One capture of the camera: the picture it took.
 */
public class CameraFrame {

    private final PictureResult pictureResult;

    public CameraFrame(PictureResult pictureResult) {
        this.pictureResult = pictureResult;
    }

    public PictureResult getPictureResult() {
        return pictureResult;
    }
}
