package com.ibm.wps.app.cai.guid;

/**
 * Stand-in for the portal's GUID class, which no package registry serves: the identifier of a
 * composite application, built from its text and compared by it.
 */
public class GUID {

    private final String text;

    public GUID(String text) {
        if (text == null) {
            throw new IllegalArgumentException("text is null");
        }
        this.text = text;
    }

    public boolean equals(Object obj) {
        return obj instanceof GUID && text.equals(((GUID) obj).text);
    }

    public int hashCode() {
        return text.hashCode();
    }

    public String toString() {
        return text;
    }
}
