package utils;

/**
 * HTML for the WebViews that show rich text.
 */
public class HtmlUtil {

    /**
     * Wraps an HTML fragment in a page that fits the screen width, with images scaled down to it.
     */
    public static String formatHtml(String body) {
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>body{margin:0;padding:0;word-wrap:break-word;}img{max-width:100%;height:auto;}</style>"
                + "</head><body>" + body + "</body></html>";
    }
}
