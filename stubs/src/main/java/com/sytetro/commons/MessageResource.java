// Stand-in for the SyteTro commons library (com.sytetro.commons): a message key.
package com.sytetro.commons;

public class MessageResource {

    private final String messageKey;

    private MessageResource(String messageKey) {
        this.messageKey = messageKey;
    }

    public static MessageResource create(String messageKey) {
        return new MessageResource(messageKey);
    }

    public String getMessageKey() {
        return messageKey;
    }

    @Override
    public String toString() {
        return messageKey;
    }
}
