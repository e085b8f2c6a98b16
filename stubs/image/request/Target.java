// Stand-in for an image-loading library's request: loads into a sized bitmap target.
package image.request;

public interface Target {

    void into(BitmapTarget listener);
}
