/*
 * Holds a serializable label that is fixed at construction, with a checked flag that starts false
 * until setChecked changes it.
 */
package app.resources;

import java.io.Serializable;

public class Option implements Serializable {
    private final String label;
    private boolean checked;

    public Option(String label) {
        this.label = label;
        this.checked = false;
    }

    public String getLabel() {
        return this.label;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
