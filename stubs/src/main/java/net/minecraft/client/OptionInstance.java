// Stand-in for net.minecraft.client.OptionInstance, not the real class.
package net.minecraft.client;

public class OptionInstance<T> {
    private T value;

    public OptionInstance(T value) { this.value = value; }

    public T m_231551_() { return value; }
    /**
     * Stores any value with no range check and no change callback, unlike the real option.
     */
    public void m_231514_(T value) { this.value = value; }
}
