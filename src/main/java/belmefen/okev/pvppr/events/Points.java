/*
 * Moves ranking points from a killed player to their killer, then reassigns both players' rank
 * tiers. All of these values are stored in the plugin's configuration. The single handler reads
 * both totals and bumps the kill and death counters. It then picks a fixed transfer from a ladder
 * of 200-point bands on the gap between the two totals, messages both players and writes the new
 * totals. Only after that does it reread the totals and, for the killer and then the victim, find
 * the highest configured tier reached, dispatch that tier's console commands and store its name.
 * Every per-player value lives in the shared config under Players.<name>, and saveConfig follows
 * each group of writes.
 */
package belmefen.okev.pvppr.events;

import java.util.List;

import belmefen.okev.pvppr.file.Lang;
import belmefen.okev.pvppr.main.main;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

/**
 * Bukkit calls the annotated method for each PlayerDeathEvent once an instance is registered as a
 * listener. The class holds no fields, so every call reads from and writes to the plugin config
 * directly.
 */
public class Points implements Listener {

	@EventHandler
    public void kill(PlayerDeathEvent event)
    {
		Player killer = event.getEntity().getKiller();
		// The victim's name keys every victim-side entry below, just as killer.getName() keys
		// every killer-side entry.
		Player death = event.getEntity();
		// Deaths not caused by a player have no killer to score
		if(killer == null) {
			// Returning here also skips the Deaths counter, so only deaths credited to a player
			// are counted.
			return;
		}
		// Entries are keyed by player name, so a player who appears under a different name starts
		// from fresh counters and points.
		FileConfiguration cfg = main.get().getConfig();
		// getInt yields 0 for a missing path, so a player with no stored entry enters the
		// calculation with 0 points.
		int KELO = cfg.getInt("Players." + killer.getName() + ".Points");
		int DELO = cfg.getInt("Players." + death.getName() + ".Points");
		// A positive res means the killer already had more points than the victim. Example: killer
		// 1500 and victim 300 give res 1200.
		int res = KELO - DELO;
		// Both counters are raised before, and independently of, the point bands, so every player
		// kill is counted whatever amount is transferred.
		cfg.set("Players." + death.getName() + ".Deaths", cfg.getInt("Players." + death.getName() + ".Deaths") + 1);
		cfg.set("Players." + killer.getName() + ".Kills", cfg.getInt("Players." + killer.getName() + ".Kills") + 1);
		// Persists the counters at once; each band below saves again after its own writes.
		main.get().saveConfig();

		// Bands are tested from the widest lead down in steps of 200, and the first match wins, so
		// each band covers a 200-wide range; negative gaps have their own chain further down.
		// Example: res 1200 fails the 2000, 1800, 1600 and 1400 tests and lands in the 1200 band,
		// moving 13 points.
		if(res >= 2000 ) {
			if(DELO >= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "75"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "75"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 75);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 75);
				main.get().saveConfig();
				}
			// A gap of at least 2000 means KELO exceeds DELO, so this block applies here: the
			// favoured killer gains only 5 and the victim loses 5.
			if(DELO <= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "5"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "5"));
				// The transfer is zero-sum: the same amount is added to the killer and taken from
				// the victim, each read back from config rather than from KELO and DELO. No floor
				// is applied, so a victim at 3 points who loses 5 is stored at -2.
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 5);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 5);
				main.get().saveConfig();
				}
		} else if(res >= 1800 ) {
			if(DELO >= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "70"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "70"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 70);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 70);
				main.get().saveConfig();
				}
			// A lead of 1800 to 1999 moves 7 points from victim to killer.
			if(DELO <= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "7"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "7"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 7);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 7);
				main.get().saveConfig();
				}
		} else if(res >= 1600 ) {
			if(DELO >= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "65"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "65"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 65);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 65);
				main.get().saveConfig();
				}
			// A lead of 1600 to 1799 moves 9 points.
			if(DELO <= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "9"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "9"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 9);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 9);
				main.get().saveConfig();
				}
		} else if(res >= 1400 ) {
			if(DELO >= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "60"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "60"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 60);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 60);
				main.get().saveConfig();
				}
			// A lead of 1400 to 1599 moves 11 points; each smaller band adds 2 to the amount.
			if(DELO <= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "11"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "11"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 11);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 11);
				main.get().saveConfig();
				}
		} else if(res >= 1200 ) {
			if(DELO >= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "55"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "55"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 55);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 55);
				main.get().saveConfig();
				}
			// A lead of 1200 to 1399 moves 13 points, as in the example traced at the top of the
			// ladder.
			if(DELO <= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "13"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "13"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 13);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 13);
				main.get().saveConfig();
				}
		} else if(res >= 1000 ) {
			if(DELO >= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "50"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "50"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 50);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 50);
				main.get().saveConfig();
				}
			// A lead of 1000 to 1199 moves 15 points.
			if(DELO <= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "15"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "15"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 15);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 15);
				main.get().saveConfig();
				}
		} else if(res >= 800 ) {
			if(DELO >= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "45"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "45"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 45);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 45);
				main.get().saveConfig();
				}
			// A lead of 800 to 999 moves 17 points.
			if(DELO <= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "17"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "17"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 17);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 17);
				main.get().saveConfig();
				}
		} else if(res >= 600 ) {
			if(DELO >= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "40"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "40"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 40);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 40);
				main.get().saveConfig();
				}
			// A lead of 600 to 799 moves 19 points.
			if(DELO <= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "19"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "19"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 19);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 19);
				main.get().saveConfig();
				}
		} else if(res >= 400 ) {
			if(DELO >= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "35"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "35"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 35);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 35);
				main.get().saveConfig();
				}
			// A lead of 400 to 599 moves 21 points.
			if(DELO <= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "21"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "21"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 21);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 21);
				main.get().saveConfig();
				}
		} else if(res >= 200 ) {
			if(DELO >= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "30"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "30"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 30);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 30);
				main.get().saveConfig();
				}
			// A lead of 200 to 399 moves 23 points, the largest amount a killer who is ahead can
			// gain.
			if(DELO <= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "23"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "23"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 23);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 23);
				main.get().saveConfig();
				}
		} else if(res >= 0 ) {
			// This band catches a gap of 0 to 199. Equal totals make res 0, and this block then
			// moves 25 points.
			if(DELO >= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "25"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "25"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 25);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 25);
				main.get().saveConfig();
				}
			// The strict comparison keeps a tie from also matching this block, so a lead of 1 to
			// 199 moves 25 points exactly once.
			if(DELO < KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "25"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "25"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 25);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 25);
				main.get().saveConfig();
				}
		} else if(res <= -2000 ) {
			// From here on res is negative, so the victim had more points and this block runs: the
			// trailing killer gains the larger amount. A deficit of 2000 or more moves 75 points.
			if(DELO >= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "75"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "75"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 75);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 75);
				main.get().saveConfig();
				}
			if(DELO <= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "5"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "5"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 5);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 5);
				main.get().saveConfig();
				}
		} else if(res <= -1800 ) {
			// A deficit of 1800 to 1999 moves 70 points.
			if(DELO >= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "70"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "70"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 70);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 70);
				main.get().saveConfig();
				}
			if(DELO <= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "7"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "7"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 7);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 7);
				main.get().saveConfig();
				}
		} else if(res <= -1600 ) {
			// A deficit of 1600 to 1799 moves 65 points.
			if(DELO >= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "65"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "65"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 65);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 65);
				main.get().saveConfig();
				}
			if(DELO <= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "9"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "9"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 9);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 9);
				main.get().saveConfig();
				}
		} else if(res <= -1400 ) {
			// A deficit of 1400 to 1599 moves 60 points; each smaller deficit band takes 5 off.
			if(DELO >= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "60"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "60"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 60);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 60);
				main.get().saveConfig();
				}
			if(DELO <= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "11"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "11"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 11);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 11);
				main.get().saveConfig();
				}
		} else if(res <= -1200 ) {
			// A deficit of 1200 to 1399 moves 55 points. Example: killer 300 against victim 1500
			// gives res -1200, which lands here, so the killer ends at 355 and the victim at 1445.
			if(DELO >= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "55"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "55"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 55);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 55);
				main.get().saveConfig();
				}
			if(DELO <= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "13"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "13"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 13);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 13);
				main.get().saveConfig();
				}
		} else if(res <= -1000 ) {
			// A deficit of 1000 to 1199 moves 50 points.
			if(DELO >= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "50"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "50"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 50);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 50);
				main.get().saveConfig();
				}
			if(DELO <= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "15"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "15"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 15);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 15);
				main.get().saveConfig();
				}
		} else if(res <= -800 ) {
			// A deficit of 800 to 999 moves 45 points.
			if(DELO >= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "45"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "45"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 45);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 45);
				main.get().saveConfig();
				}
			if(DELO <= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "17"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "17"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 17);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 17);
				main.get().saveConfig();
				}
		} else if(res <= -600 ) {
			// A deficit of 600 to 799 moves 40 points.
			if(DELO >= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "40"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "40"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 40);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 40);
				main.get().saveConfig();
				}
			if(DELO <= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "19"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "19"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 19);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 19);
				main.get().saveConfig();
				}
		} else if(res <= -400 ) {
			// A deficit of 400 to 599 moves 35 points.
			if(DELO >= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "35"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "35"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 35);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 35);
				main.get().saveConfig();
				}
			if(DELO <= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "21"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "21"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 21);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 21);
				main.get().saveConfig();
				}
		} else if(res <= -200 ) {
			// A deficit of 200 to 399 moves 30 points.
			if(DELO >= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "30"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "30"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 30);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 30);
				main.get().saveConfig();
				}
			if(DELO <= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "23"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "23"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 23);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 23);
				main.get().saveConfig();
				}
		} else if(res <= 0 ) {
			// Only deficits of 1 to 199 reach this band, because a gap of exactly 0 was taken by
			// the res >= 0 band. It moves 25 points, the same as a small lead.
			if(DELO >= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "25"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "25"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 25);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 25);
				main.get().saveConfig();
				}
			if(DELO <= KELO) {
				killer.sendMessage(Lang.EarnPoints.replace("{points}", "25"));
				death.sendMessage(Lang.LostPoints.replace("{points}", "25"));
				cfg.set("Players." + killer.getName() + ".Points", cfg.getInt("Players." + killer.getName() + ".Points") + 25);
				cfg.set("Players." + death.getName() + ".Points", cfg.getInt("Players." + death.getName() + ".Points") - 25);
				main.get().saveConfig();
				}
		}
		// The res >= 0 chain and the res <= 0 chain together cover every integer, so exactly one
		// band has run before this save.
		main.get().saveConfig();
		// Konfiguracja Rank Up - //
		int PPK = main.get().getConfig().getInt("Players." + killer.getName() + ".Points");
		int PPD = main.get().getConfig().getInt("Players." + death.getName() + ".Points");
		// Tier thresholds come from config.Ranks.RankupN.Points. A missing threshold reads as 0
		// and matches any total of 0 or more. The chains below test tier 10 first, so they expect
		// thresholds to rise from Rankup1 to Rankup10.
		int Rankup1 = main.get().getConfig().getInt("config.Ranks.Rankup1.Points");
		int Rankup2 = main.get().getConfig().getInt("config.Ranks.Rankup2.Points");
		int Rankup3 = main.get().getConfig().getInt("config.Ranks.Rankup3.Points");
		int Rankup4 = main.get().getConfig().getInt("config.Ranks.Rankup4.Points");
		int Rankup5 = main.get().getConfig().getInt("config.Ranks.Rankup5.Points");
		int Rankup6 = main.get().getConfig().getInt("config.Ranks.Rankup6.Points");
		int Rankup7 = main.get().getConfig().getInt("config.Ranks.Rankup7.Points");
		int Rankup8 = main.get().getConfig().getInt("config.Ranks.Rankup8.Points");
		int Rankup9 = main.get().getConfig().getInt("config.Ranks.Rankup9.Points");
		int Rankup10 = main.get().getConfig().getInt("config.Ranks.Rankup10.Points");
		FileConfiguration filecfg = main.get().getConfig();
		// getStringList returns an empty list for a missing path, so a tier with no Commands entry
		// only records its name.
		List<String> cmd1 = main.get().getConfig().getStringList("config.Ranks.Rankup1.Commands");
		List<String> cmd2 = main.get().getConfig().getStringList("config.Ranks.Rankup2.Commands");
		List<String> cmd3 = main.get().getConfig().getStringList("config.Ranks.Rankup3.Commands");
		List<String> cmd4 = main.get().getConfig().getStringList("config.Ranks.Rankup4.Commands");
		List<String> cmd5 = main.get().getConfig().getStringList("config.Ranks.Rankup5.Commands");
		List<String> cmd6 = main.get().getConfig().getStringList("config.Ranks.Rankup6.Commands");
		List<String> cmd7 = main.get().getConfig().getStringList("config.Ranks.Rankup7.Commands");
		List<String> cmd8 = main.get().getConfig().getStringList("config.Ranks.Rankup8.Commands");
		List<String> cmd9 = main.get().getConfig().getStringList("config.Ranks.Rankup9.Commands");
		List<String> cmd10 = main.get().getConfig().getStringList("config.Ranks.Rankup10.Commands");
		// Picks the single highest tier the killer's total reaches. Its commands run on every kill
		// while the total stays in that tier, not only when the tier changes. Example: with
		// thresholds 100, 500 and 1000 for tiers 1 to 3 and higher ones above 1513, a total of
		// 1513 selects tier 3.
		if(PPK >= Rankup10) {
			for(String cmdp : cmd10) {
				// Each command runs as the console, with {player} replaced by the killer's name,
				// so it does not depend on the player's own permissions.
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), cmdp.replace("{player}", killer.getName()));
			}
			// Stores the tier's configured Name as the player's Rank. If Name is missing,
			// getString gives null, and setting null removes the Rank entry.
			filecfg.set("Players." + killer.getName() + ".Rank", filecfg.getString("config.Ranks.Rankup10.Name"));
			main.get().saveConfig();
		} else if(PPK >= Rankup9) {
			// Each lower tier repeats the same two steps: run its command list for the killer,
			// then record its name and save.
			for(String cmdp : cmd9) {
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), cmdp.replace("{player}", killer.getName()));
			}
			filecfg.set("Players." + killer.getName() + ".Rank", filecfg.getString("config.Ranks.Rankup9.Name"));
			main.get().saveConfig();
		} else if(PPK >= Rankup8) {
			for(String cmdp : cmd8) {
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), cmdp.replace("{player}", killer.getName()));
			}
			filecfg.set("Players." + killer.getName() + ".Rank", filecfg.getString("config.Ranks.Rankup8.Name"));
			main.get().saveConfig();
		} else if(PPK >= Rankup7) {
			for(String cmdp : cmd7) {
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), cmdp.replace("{player}", killer.getName()));
			}
			filecfg.set("Players." + killer.getName() + ".Rank", filecfg.getString("config.Ranks.Rankup7.Name"));
			main.get().saveConfig();
		} else if(PPK >= Rankup6) {
			for(String cmdp : cmd6) {
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), cmdp.replace("{player}", killer.getName()));
			}
			filecfg.set("Players." + killer.getName() + ".Rank", filecfg.getString("config.Ranks.Rankup6.Name"));
			main.get().saveConfig();
		} else if(PPK >= Rankup5) {
			for(String cmdp : cmd5) {
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), cmdp.replace("{player}", killer.getName()));
			}
			filecfg.set("Players." + killer.getName() + ".Rank", filecfg.getString("config.Ranks.Rankup5.Name"));
			main.get().saveConfig();
		} else if(PPK >= Rankup4) {
			for(String cmdp : cmd4) {
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), cmdp.replace("{player}", killer.getName()));
			}
			filecfg.set("Players." + killer.getName() + ".Rank", filecfg.getString("config.Ranks.Rankup4.Name"));
			main.get().saveConfig();
		} else if(PPK >= Rankup3) {
			for(String cmdp : cmd3) {
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), cmdp.replace("{player}", killer.getName()));
			}
			filecfg.set("Players." + killer.getName() + ".Rank", filecfg.getString("config.Ranks.Rankup3.Name"));
			main.get().saveConfig();
		} else if(PPK >= Rankup2) {
			for(String cmdp : cmd2) {
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), cmdp.replace("{player}", killer.getName()));
			}
			filecfg.set("Players." + killer.getName() + ".Rank", filecfg.getString("config.Ranks.Rankup2.Name"));
			main.get().saveConfig();
		} else if(PPK >= Rankup1) {
			// Lowest tier. A total below Rankup1 matches no branch, so no command runs and the
			// killer's stored Rank keeps whatever value it had.
			for(String cmdp : cmd1) {
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), cmdp.replace("{player}", killer.getName()));
			}
			filecfg.set("Players." + killer.getName() + ".Rank", filecfg.getString("config.Ranks.Rankup1.Name"));
			main.get().saveConfig();
		}
		
		// The victim goes through the same ladder independently of the killer. After losing points
		// they may land in a lower tier, whose commands then run for them and whose name replaces
		// their Rank.
		if(PPD >= Rankup10) {
			for(String cmdp : cmd10) {
				// Same console dispatch as for the killer, with {player} now replaced by the
				// victim's name.
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), cmdp.replace("{player}", death.getName()));
			}
			filecfg.set("Players." + death.getName() + ".Rank", filecfg.getString("config.Ranks.Rankup10.Name"));
			main.get().saveConfig();
		} else if(PPD >= Rankup9) {
			for(String cmdp : cmd9) {
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), cmdp.replace("{player}", death.getName()));
			}
			filecfg.set("Players." + death.getName() + ".Rank", filecfg.getString("config.Ranks.Rankup9.Name"));
			main.get().saveConfig();
		} else if(PPD >= Rankup8) {
			for(String cmdp : cmd8) {
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), cmdp.replace("{player}", death.getName()));
			}
			filecfg.set("Players." + death.getName() + ".Rank", filecfg.getString("config.Ranks.Rankup8.Name"));
			main.get().saveConfig();
		} else if(PPD >= Rankup7) {
			for(String cmdp : cmd7) {
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), cmdp.replace("{player}", death.getName()));
			}
			filecfg.set("Players." + death.getName() + ".Rank", filecfg.getString("config.Ranks.Rankup7.Name"));
			main.get().saveConfig();
		} else if(PPD >= Rankup6) {
			for(String cmdp : cmd6) {
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), cmdp.replace("{player}", death.getName()));
			}
			filecfg.set("Players." + death.getName() + ".Rank", filecfg.getString("config.Ranks.Rankup6.Name"));
			main.get().saveConfig();
		} else if(PPD >= Rankup5) {
			for(String cmdp : cmd5) {
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), cmdp.replace("{player}", death.getName()));
			}
			filecfg.set("Players." + death.getName() + ".Rank", filecfg.getString("config.Ranks.Rankup5.Name"));
			main.get().saveConfig();
		} else if(PPD >= Rankup4) {
			for(String cmdp : cmd4) {
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), cmdp.replace("{player}", death.getName()));
			}
			filecfg.set("Players." + death.getName() + ".Rank", filecfg.getString("config.Ranks.Rankup4.Name"));
			main.get().saveConfig();
		} else if(PPD >= Rankup3) {
			for(String cmdp : cmd3) {
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), cmdp.replace("{player}", death.getName()));
			}
			filecfg.set("Players." + death.getName() + ".Rank", filecfg.getString("config.Ranks.Rankup3.Name"));
			main.get().saveConfig();
		} else if(PPD >= Rankup2) {
			for(String cmdp : cmd2) {
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), cmdp.replace("{player}", death.getName()));
			}
			filecfg.set("Players." + death.getName() + ".Rank", filecfg.getString("config.Ranks.Rankup2.Name"));
			main.get().saveConfig();
		} else if(PPD >= Rankup1) {
			// A victim pushed below Rankup1, including below zero, matches no branch and keeps the
			// Rank stored by an earlier kill.
			for(String cmdp : cmd1) {
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), cmdp.replace("{player}", death.getName()));
			}
			filecfg.set("Players." + death.getName() + ".Rank", filecfg.getString("config.Ranks.Rankup1.Name"));
			main.get().saveConfig();
		}
    }
}
