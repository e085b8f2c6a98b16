package app.gallery;

/**
 * One tile of the sticker or frame row: the id of its drawable.
 */
public class StickerItem {

    public final int drawableId;

    public StickerItem(int drawableId) {
        this.drawableId = drawableId;
    }
}
