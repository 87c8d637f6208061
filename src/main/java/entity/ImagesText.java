/*
 * Holds one HTML text, set by the constructor; the no-argument constructor leaves it null.
 */
package entity;

/**
 * A rich-text (HTML) description.
 */
public class ImagesText {

    private String content;

    public ImagesText() {
    }

    public ImagesText(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
