package common;

/**
 * One guide entry: its title and its detail as HTML.
 */
public class GuideItem {
    private final String title;
    private final String detail;

    public GuideItem(String title, String detail) {
        this.title = title;
        this.detail = detail;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }
}
