// Stand-in for the server's economy mod: a balance per player UUID, 0 at first.
package economy;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Economy {
    private static final Map<UUID, Integer> BALANCES = new HashMap<>();

    public static int getBalance(UUID player) {
        return BALANCES.getOrDefault(player, 0);
    }

    /** False, and nothing taken, when the balance is below the amount. */
    public static boolean take(UUID player, int amount) {
        if (getBalance(player) < amount) {
            return false;
        }
        BALANCES.put(player, getBalance(player) - amount);
        return true;
    }

    public static void give(UUID player, int amount) {
        BALANCES.put(player, getBalance(player) + amount);
    }
}
