// Stand-in for Mojang's brigadier (stubs/): parses a command line word by word down the tree and runs its command.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) { root.then(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        ArgumentBuilder<S> node = root;
        Map<String, Object> arguments = new HashMap<>();
        // Splits on spaces only, unlike brigadier, which reads through a StringReader and accepts
        // quoted arguments.
        for (String word : input.trim().split(" +")) {
            ArgumentBuilder<S> next = null;
            CommandSyntaxException error = null;
            // The first child in order that matches wins; brigadier prefers a literal equal to the
            // word.
            for (ArgumentBuilder<S> child : node.children) {
                if (!child.requirement.test(source)) continue;
                if (child.type == null) {
                    if (child.name.equals(word)) {
                        next = child;
                        break;
                    }
                } else {
                    try {
                        arguments.put(child.name, child.type.parse(word));
                        next = child;
                        break;
                    } catch (CommandSyntaxException e) {
                        error = e;
                    }
                }
            }
            if (next == null) {
                if (error != null) throw error;
                throw new CommandSyntaxException(node == root ? "Unknown or incomplete command, see below for error"
                        : "Incorrect argument for command");
            }
            node = next;
        }
        if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command, see below for error");
        return node.command.run(new CommandContext<>(source, arguments));
    }
}
