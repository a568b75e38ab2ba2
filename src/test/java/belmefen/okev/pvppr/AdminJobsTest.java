package belmefen.okev.pvppr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AdminJobsTest extends ServerTest {

    @BeforeEach
    void operatorAndPlayer() {
        run("join Alice", "join Bob", "op Bob");
    }

    @Test
    void adminAndAdminHelpListTheAdminCommandsForOperatorsOnly() {
        List<String> admin = run("Bob /points admin");
        // Admin prints three lines, and index 1 is the update entry. Plain admin and admin help
        // must print exactly the same lines.
        assertEquals(3, admin.size());
        assertEquals("[Bob] /points admin update - put every online player on the rank ladder again", admin.get(1));
        assertEquals(admin, run("Bob /points admin help"));
        assertEquals(List.of("[Alice] [PvPPoints] You do not have permission to do that."), run("Alice /points admin"));
    }

    @Test
    void updatePutsEveryOnlinePlayerOnTheLadderAgain() {
        run("Bob /points admin points set Alice 1000");
        assertEquals(List.of("[Alice] [PvPPoints] Updating your rank...", "[console] say Alice is an Elite",
                "[Alice] [PvPPoints] Your rank is updated.", "[Bob] [PvPPoints] Updating your rank...",
                "[console] say Bob is a Recruit", "[Bob] [PvPPoints] Your rank is updated."), run("Bob /points admin update"));
        // The stored rank keeps its & code; only the printed lines have colour codes stripped by
        // run.
        assertEquals("&aElite", saved().getString("Players.Alice.Rank"));
    }

    @Test
    void adminPointsListsThePointsCommands() {
        List<String> lines = run("Bob /points admin points");
        assertEquals(5, lines.size());
        assertEquals("[Bob] /points admin points reset <player>", lines.get(4));
    }

    @Test
    void addTakesTheAmountOnTheStoredPoints() {
        // Alice holds the starting 500 from her join, so 500 + 40 = 540.
        assertEquals(List.of("[Bob] [PvPPoints] Added 40 points to Alice, who now has 540."),
                run("Bob /points admin points add Alice 40"));
        assertEquals(540, saved().getInt("Players.Alice.Points"));
    }

    @Test
    void removeTakesTheAmountAway() {
        // 500 - 40 = 460.
        assertEquals(List.of("[Bob] [PvPPoints] Removed 40 points from Alice, who now has 460."),
                run("Bob /points admin points remove Alice 40"));
        assertEquals(460, saved().getInt("Players.Alice.Points"));
    }

    @Test
    void setStoresTheAmount() {
        assertEquals(List.of("[Bob] [PvPPoints] Set the points of Alice to 75; now 75."),
                run("Bob /points admin points set Alice 75"));
        assertEquals(75, saved().getInt("Players.Alice.Points"));
    }

    @Test
    void resetStoresTheStartedPoints() {
        // Moving Alice off the start first shows that reset writes 500, the config.StartedPoints
        // value, instead of keeping the current 75.
        run("Bob /points admin points set Alice 75");
        assertEquals(List.of("[Bob] [PvPPoints] Reset the points of Alice to 500."), run("Bob /points admin points reset Alice"));
        assertEquals(500, saved().getInt("Players.Alice.Points"));
    }

    @Test
    void anUnknownNameIsReportedAndNothingStored() {
        List<String> unknown = List.of("[Bob] [PvPPoints] Player Zed does not exist.");
        assertEquals(unknown, run("Bob /points admin points add Zed 5"));
        assertEquals(unknown, run("Bob /points admin points remove Zed 5"));
        assertEquals(unknown, run("Bob /points admin points set Zed 5"));
        assertEquals(unknown, run("Bob /points admin points reset Zed"));
        // None of the four subcommands may create a Players.Zed section while reporting the name.
        assertFalse(saved().contains("Players.Zed"));
    }
}
