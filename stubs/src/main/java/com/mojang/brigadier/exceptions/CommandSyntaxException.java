// Stand-in for com.mojang.brigadier.exceptions.CommandSyntaxException, not the real class.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    /**
     * Takes a plain message, where Brigadier's takes an exception type and message.
     */
    public CommandSyntaxException(String message) { super(message); }
}
