/*
 * An immutable value holding a dialog's title, image resource id, HTML text and raw audio resource
 * id. Implementing Serializable lets ItemAdapter hand it to WebViewActivity inside an Intent.
 */
package deutsch.lessons.app.common.model;

import java.io.Serializable;

/**
 * Ein Dialog: Titel, Bild, HTML Text und Audioaufnahme
 */
public class Story implements Serializable {

    private final String title;
    private final int imageId;
    private final String text;
    private final int rawId;

    public Story(String title, int imageId, String text, int rawId) {
        this.title = title;
        this.imageId = imageId;
        this.text = text;
        this.rawId = rawId;
    }

    public String getTitle() {
        return title;
    }

    public int getImageId() {
        return imageId;
    }

    public String getText() {
        return text;
    }

    public int getRawId() {
        return rawId;
    }
}
