package model;

/**
 * One row of all_messages_model: a message read from a chat app's notification.
 */
public class ChatMessage {
    public long id;

    public String sendingText;

    public String userColor;

    public String sendingNumber;

    public String sendingDate;

    public String sendingTime;

    public String sendingName;

    public int isRead;

    public boolean deleted;

    public byte[] iconBytes;

    public int appType;

    public ChatMessage(String sendingText, String sendingNumber, String sendingDate, String sendingTime,
                       String sendingName, int isRead, boolean deleted, int appType, String userColor) {
        this.sendingText = sendingText;
        this.sendingNumber = sendingNumber;
        this.sendingDate = sendingDate;
        this.sendingTime = sendingTime;
        this.sendingName = sendingName;
        this.isRead = isRead;
        this.deleted = deleted;
        this.appType = appType;
        this.userColor = userColor;
    }
}
