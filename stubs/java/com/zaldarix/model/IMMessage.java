// Stands in for the help-centre SDK's chat message: text, send status (1 sending, 0 sent, -1 failed)
// and creation time in seconds.
package com.zaldarix.model;

public class IMMessage {

    private final String message;
    private final int status;
    private final long created;

    public IMMessage(String message, int status, long created) {
        this.message = message;
        this.status = status;
        this.created = created;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public long getCreated() {
        return created;
    }
}
