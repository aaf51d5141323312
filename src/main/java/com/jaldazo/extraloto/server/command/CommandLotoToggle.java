/*
 * Operator command that flips the static ExtraLoto.isLotoEnabled switch and tells the sender the
 * new state. C2SStartLotoPacket checks this switch before any other play condition.
 */
package com.jaldazo.extraloto.server.command;

import com.jaldazo.extraloto.ExtraLoto;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentTranslation;

/**
 * /lototoggle switches playing on every loto off or back on.
 */
public class CommandLotoToggle extends CommandBase {

    @Override
    public String func_71517_b() {
        return "lototoggle";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        // A translation key, not literal text.
        return "command.lototoggle.usage";
    }

    @Override
    public int func_82362_a() {
        // Level 2 is what operators' game commands need.
        return 2;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // Each run inverts the switch, and the message key follows the new value.
        ExtraLoto.isLotoEnabled = !ExtraLoto.isLotoEnabled;
        sender.func_145747_a(new ChatComponentTranslation(ExtraLoto.isLotoEnabled ? "command.lototoggle.enabled" : "command.lototoggle.disabled"));
    }
}
