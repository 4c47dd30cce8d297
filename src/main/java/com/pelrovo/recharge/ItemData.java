package com.pelrovo.recharge;

/**
 * One operator row of a SpinnerAdapter: the label shown, its icon and the operator code sent to
 * the web service (and used as the SMS keyword).
 */
public class ItemData {

    String text;
    int imageId;
    /**
     * "-1" marks the placeholder row that Operator puts first in each screen list.
     */
    String opcode;

    public ItemData(String text, int imageId, String opcode) {
        this.text = text;
        this.imageId = imageId;
        this.opcode = opcode;
    }

    public String getText() {
        return text;
    }

    public int getImageId() {
        return imageId;
    }

    public String getOpcode() {
        return opcode;
    }
}
