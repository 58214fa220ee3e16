/*
 * Carries one stored message between the store and the screens. Three short constructors each fill
 * the fields their screen needs and forward the rest to the full constructor. Because of this,
 * deleted is always false from them, and any field they skip keeps its default: 0 for id, null for
 * strings and iconBytes.
 */
package model;

/**
 * One row of all_messages_model: a message read from a chat app's notification.
 */
public class ChatMessage {
    /**
     * Stays 0 unless one of the id-taking constructors sets it.
     */
    public long id;

    public String sendingText;

    public String userColor;

    public String sendingNumber;

    public String sendingDate;

    public String sendingTime;

    public String sendingName;

    /**
     * Kept as an int; MessageViewModel.selectChat passes 1 to mark a sender's messages read.
     */
    public int isRead;

    public boolean deleted;

    public byte[] iconBytes;

    public int appType;

    /** Not stored: the detail screen marks a message whose next one was deleted. */
    public boolean nextDeleted;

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

    /** A tab's row: the sender's latest message. */
    public ChatMessage(long id, String sendingName, String sendingDate, String sendingNumber, String sendingText,
                       String sendingTime, int appType, int isRead) {
        this(sendingText, sendingNumber, sendingDate, sendingTime, sendingName, isRead, false, appType, null);
        this.id = id;
    }

    /** A row of the ALL tab: the sender with colour and icon. */
    public ChatMessage(long id, String sendingName, String sendingDate, String sendingNumber, int appType,
                       String userColor, int isRead, byte[] iconBytes) {
        // Example: a row built here has null sendingText and sendingTime, and deleted and
        // nextDeleted are false, while id, colour and icon are set.
        this(null, sendingNumber, sendingDate, null, sendingName, isRead, false, appType, userColor);
        this.id = id;
        this.iconBytes = iconBytes;
    }

    /** A message of the detail screen. */
    public ChatMessage(String sendingText, String sendingName, String sendingTime, String sendingNumber, int isRead,
                       String sendingDate, int appType, byte[] iconBytes) {
        // The id stays 0 and userColor stays null here.
        this(sendingText, sendingNumber, sendingDate, sendingTime, sendingName, isRead, false, appType, null);
        this.iconBytes = iconBytes;
    }
}
