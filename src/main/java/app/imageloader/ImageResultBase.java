/*
 * Abstract base for image results that adds nothing to the ImageResult interface it implements.
 */
package app.imageloader;

public abstract class ImageResultBase implements app.result.ImageResult {
}
