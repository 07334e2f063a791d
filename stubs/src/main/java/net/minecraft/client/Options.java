// Stand-in for net.minecraft.client.Options, not the real class.
package net.minecraft.client;

public class Options {
    /**
     * Only gamma exists here.
     */
    private final OptionInstance<Double> gamma = new OptionInstance<>(0.5D);

    public OptionInstance<Double> m_231927_() { return gamma; }
}
