/*
 * Handles the anvil command by reloading limits.yml through the plugin and confirming to the
 * sender; arguments are ignored and it returns true, so Bukkit never prints usage.
 */
package net.veltetro.anvil.commands;

import net.veltetro.anvil.Anvil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class AnvilCommand implements CommandExecutor {

    private Anvil anvil;

    public AnvilCommand(Anvil anvil) {
        this.anvil = anvil;
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        this.anvil.loadConfigs();
        commandSender.sendMessage("limits.yml reloaded.");
        return true;
    }

}
