// Stand-in for the push aggregation library's message: platform, title, description and payload.
package push.platform.core;

public class PushMessage {
    private String platform;
    private String title;
    private String description;
    private String payload;

    public String getDescription() {
        return description;
    }

    public String getPayload() {
        return payload;
    }

    public String getPlatform() {
        return platform;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "PushMessage{platform=" + platform + ", title=" + title + ", description=" + description + ", payload=" + payload + "}";
    }
}
