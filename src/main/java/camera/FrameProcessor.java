package camera;

/**
 * Both methods take identical arguments and return the id of an output texture, not a status code.
 */
public interface FrameProcessor {
    /**
     * @param width           width of input texture
     * @param height          height of input texture
     * @param oesTextureId    the input texture id
     * @param transformMatrix transform matrix for the input texture
     * @return the output texture id
     */
    int processFrame(int width, int height, int oesTextureId, float[] transformMatrix);

    /**
     * @param width           width of input texture
     * @param height          height of input texture
     * @param oesTextureId    the input texture id
     * @param transformMatrix transform matrix for the input texture
     * @return the output texture id
     */
    int processFrameInPlace(int width, int height, int oesTextureId, float[] transformMatrix);
}
