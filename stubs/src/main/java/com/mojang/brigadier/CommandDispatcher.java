// Stand-in for com.mojang.brigadier.CommandDispatcher, not the real class: walks literal nodes word by word.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final List<LiteralArgumentBuilder<S>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) { roots.add(command); }

    /** Runs the command line for the source; a word with no node the source may use fails as unknown. */
    public int execute(String input, S source) throws CommandSyntaxException {
        List<LiteralArgumentBuilder<S>> children = roots;
        LiteralArgumentBuilder<S> node = null;
        // Only literal words split on spaces are matched; real Brigadier also parses typed
        // arguments, redirects and quoted strings.
        for (String word : input.trim().split(" +")) {
            node = children.stream().filter(child -> child.getLiteral().equals(word) && child.getRequirement().test(source)).findFirst()
                    .orElseThrow(() -> new CommandSyntaxException("Unknown or incomplete command: " + input));
            children = node.getArguments();
        }
        if (node == null || node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.getCommand().run(new CommandContext<>(source));
    }
}
