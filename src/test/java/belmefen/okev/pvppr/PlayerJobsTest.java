package belmefen.okev.pvppr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.ArrayList;
import java.util.List;

import belmefen.okev.pvppr.main.main;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class PlayerJobsTest extends ServerTest {

    @Test
    void firstJoinStoresTheStartingRecordAndRunsTheStartCommandsOnce() {
        // A first join stores 500 points, one kill, one death and Recruit, and has the console run
        // the welcome line. A second join of the same name prints nothing, so the start commands
        // run once.
        assertEquals(List.of("[console] say Welcome to PvP, Alice!"), run("join Alice"));
        YamlConfiguration saved = saved();
        assertEquals(500, saved.getInt("Players.Alice.Points"));
        assertEquals(1, saved.getInt("Players.Alice.Kills"));
        assertEquals(1, saved.getInt("Players.Alice.Deaths"));
        assertEquals("&7Recruit", saved.getString("Players.Alice.Rank"));

        assertEquals(List.of(), run("join Alice"));
    }

    @Test
    void killBetweenEqualPlayersMoves25OnceAndCountsTheKillAndTheDeath() {
        run("join Alice", "join Bob");
        // Equal points move 25 each way: Alice goes from 500 to 525 and Bob from 500 to 475.
        // Alice's kills and Bob's deaths rise from the starting 1 to 2, and the console rank lines
        // come killer first.
        assertEquals(List.of("[Alice] You earned 25 points.", "[Bob] You lost 25 points.",
                "[console] say Alice is a Recruit", "[console] say Bob is a Recruit"), run("kill Alice Bob"));
        YamlConfiguration saved = saved();
        assertEquals(525, saved.getInt("Players.Alice.Points"));
        assertEquals(475, saved.getInt("Players.Bob.Points"));
        assertEquals(2, saved.getInt("Players.Alice.Kills"));
        assertEquals(2, saved.getInt("Players.Bob.Deaths"));

        // A death with no killer prints nothing and leaves Alice's stored deaths at 1.
        assertEquals(List.of(), run("die Alice"));
        assertEquals(1, saved().getInt("Players.Alice.Deaths"));
    }

    @Test
    void theAwardFollowsTheBandOfTheDifference() {
        run("join Alice", "join Bob", "op Bob", "Bob /points admin points set Alice 900");
        // The killer ahead by 400 takes 21.
        assertEquals("[Alice] You earned 21 points.", run("kill Alice Bob").get(0));
        // 900 + 21 = 921.
        assertEquals(921, saved().getInt("Players.Alice.Points"));

        // The victim ahead by 600 gives 40.
        run("Bob /points admin points set Alice 500", "Bob /points admin points set Bob 1100");
        // Index 1 is the victim's line; 1100 - 40 = 1060.
        assertEquals("[Bob] You lost 40 points.", run("kill Alice Bob").get(1));
        assertEquals(1060, saved().getInt("Players.Bob.Points"));
    }

    @Test
    void theLadderMovesTheKillerUpAndTheVictimDown() {
        run("join Alice", "join Bob", "op Bob", "Bob /points admin points set Bob 600", "Bob /points admin points set Alice 400");
        run("kill Bob Alice");
        // Bob kills from 600 against 400 and is stored as Fighter afterwards.
        assertEquals("&fFighter", saved().getString("Players.Bob.Rank"));

        run("Bob /points admin points set Alice 590");
        // Alice at 590 kills Bob, who is now above 600. The third and fourth printed lines are the
        // console rank lines, killer first: Alice rises to Fighter and Bob falls back to Recruit.
        assertEquals(List.of("[console] say Alice is a Fighter", "[console] say Bob is a Recruit"),
                run("kill Alice Bob").subList(2, 4));
        assertEquals("&fFighter", saved().getString("Players.Alice.Rank"));
        assertEquals("&7Recruit", saved().getString("Players.Bob.Rank"));
    }

    @Test
    void pointsShowsTheOwnStats() {
        run("join Alice", "join Bob", "kill Alice Bob");
        // The shown counts are one below the stored ones (2 kills, 1 death), while K/D is 2 / 1 =
        // 2.0.
        assertEquals(List.of("[Alice] --- Your stats ---", "[Alice] Rank: Recruit", "[Alice] Points: 525",
                "[Alice] Kills: 1 Deaths: 0 K/D: 2.0"), run("Alice /points"));
        assertEquals(List.of("[console] [PvPPoints] You do not have permission to do that."), run("/points"));
    }

    @Test
    void pointsWithoutItsPermissionIsRefused() {
        List<String> received = new ArrayList<>();
        Player refused = new Player() {
            public String getName() {
                return "Eve";
            }

            public void sendMessage(String message) {
                received.add(message);
            }

            public boolean hasPermission(String name) {
                return false;
            }

            public Player getKiller() {
                return null;
            }
        };
        PluginCommand points = main.get().getCommand("points");
        points.getExecutor().onCommand(refused, points, "points", new String[0]);
        assertEquals(List.of("\u00a78[\u00a7cPvPPoints\u00a78] \u00a7cYou do not have permission to do that."), received);
    }

    @Test
    void helpLeaderboardAndRank() {
        run("join Alice");
        List<String> help = run("Alice /points help");
        // Six help lines, and index 2 describes info.
        assertEquals(6, help.size());
        assertEquals("[Alice] /points info <player> - the stats of another player", help.get(2));
        assertEquals(List.of("[Alice] [PvPPoints] This is not configured yet.", "[Alice] [PvPPoints] This is not configured yet."),
                run("Alice /points leaderboard", "Alice /points rank"));
    }

    @Test
    void infoShowsAnotherPlayersStatsOrThatTheNameIsUnknown() {
        run("join Alice", "join Bob", "kill Alice Bob");
        // Bob's shown counts are also one below the stored ones (1 kill, 2 deaths), and K/D is 1 /
        // 2 = 0.5.
        assertEquals(List.of("[Alice] --- Stats of Bob ---", "[Alice] Rank: Recruit", "[Alice] Points: 475",
                "[Alice] Kills: 0 Deaths: 1 K/D: 0.5"), run("Alice /points info Bob"));
        assertEquals(List.of("[Alice] [PvPPoints] Player Zed does not exist."), run("Alice /points info Zed"));
        // Asking about an unknown name must not create a record for it.
        assertFalse(saved().contains("Players.Zed"));
    }
}
