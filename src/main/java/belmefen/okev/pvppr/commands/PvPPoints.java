/*
 * Handles the points command: it shows a player's own PvP stats, shows another player's stats,
 * prints help text, and offers an admin branch. All data lives in the main plugin config under
 * "Players.<name>" with Points, Kills, Deaths and Rank keys. Every read goes through
 * main.get().getConfig(), and every write is followed by saveConfig(). The admin "update"
 * subcommand gives each online player the highest rank tier whose point threshold they meet, and
 * the admin "points" subcommands add, remove, set or reset a named player's points.
 */
package belmefen.okev.pvppr.commands;

import java.util.List;

import belmefen.okev.pvppr.file.FileBuilder;
import belmefen.okev.pvppr.file.Lang;
import belmefen.okev.pvppr.main.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class PvPPoints implements CommandExecutor {
	private main plugin;
	/**
	 * Static, so one FileBuilder is created when the class loads and is shared by every PvPPoints
	 * instance.
	 */
	public static FileBuilder lang = new FileBuilder("plugins//PvPPointsReloaded//", "lang.yml");

	public PvPPoints(main plugin) {

		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		// Read on every invocation, but only the admin "points reset" branch uses it. An unset key
		// yields 0 from getInt.
		int StartPoints = main.get().getConfig()
				.getInt("config.StartedPoints");
		// Only the label "points" is handled, in any letter case. Any other label skips everything
		// and reaches the final return true.
		if (label.equalsIgnoreCase("points")) {
			// The sender is cast to Player, so this command must come from a player; the console
			// is refused with NoPerms.
			if (!(sender instanceof Player)) {
				sender.sendMessage(Lang.Prefix + Lang.NoPerms);
				return true;
			}
			Player p = (Player) sender;

			// The sender's stats are looked up by the current name. A missing numeric key reads as
			// 0, and a missing Rank reads as null.
			int pPoints = main.get().getConfig()
					.getInt("Players." + p.getName() + ".Points");
		
			int pKills = main.get().getConfig()
					.getInt("Players." + p.getName() + ".Kills");
			int pDeaths = main.get().getConfig()
					.getInt("Players." + p.getName() + ".Deaths");
			String pRank = main.get().getConfig()
					.getString("Players." + p.getName() + ".Rank");
			// Everything under this check, the admin branch included, needs pvppoints.points. The
			// admin branch also needs its own permission.
			if (p.hasPermission("pvppoints.points")) {

				if (args.length == 0) {
					// Each template line has its & colour codes translated before the placeholders
					// are filled. The rank's & signs become the section sign so colour codes
					// stored in rank names still render. {kd} rounds kills/deaths to two decimals:
					// 7 kills and 3 deaths give 2.333…, times 100 is 233.33, which rounds to 233
					// and becomes 2.33. {kills} and {deaths} show the stored value minus one, for
					// example stored 5 shows 4, while {kd} uses the raw stored values.
					for (String P : Lang.Points) {
						p.sendMessage(ChatColor.translateAlternateColorCodes(
								'&', P)
								.replace("{rank}",
										pRank.replace("&",
												String.valueOf(ChatColor.COLOR_CHAR)))
								.replace("{points}",
										pPoints + "")
								.replace(
										"{kd}",
										Math.round((double) pKills / pDeaths
												* 100.0) / 100.0 + "")
								.replace("{kills}", (pKills - 1) + "")
								.replace("{deaths}",
										(pDeaths - 1) + "").replace("{player}", p.getName()));
					}
					return true;
				}

				// "help" only prints the Lang.Help lines, with colour codes translated.
				if (args[0].equalsIgnoreCase("help")) {
					for (String H : Lang.Help) {
						p.sendMessage(ChatColor.translateAlternateColorCodes(
								'&', H));
					}
					return true;
				}
				// "leaderboard" and "rank" only send the NoConfig message. Neither returns here;
				// both fall through to the final return true.
				if (args[0].equalsIgnoreCase("leaderboard")) {
					p.sendMessage(Lang.Prefix + Lang.NoConfig);
				}

				else if (args[0].equalsIgnoreCase("rank")) {
					p.sendMessage(Lang.Prefix + Lang.NoConfig);
				}

				else if (args[0].equalsIgnoreCase("info")) {
					// "info" needs exactly one player name. With any other argument count nothing
					// is sent and the command still returns true.
					if (args.length == 2) {

						String player = args[1];
						// The name is used exactly as typed, so it must match the config key for
						// that player.
						if (main.get().getConfig()
								.contains("Players." + player)) {
							int ppPoints = main.get().getConfig()
									.getInt("Players." + player + ".Points");

							int ppKills = main.get().getConfig()
									.getInt("Players." + player + ".Kills");
							int ppDeaths = main.get().getConfig()
									.getInt("Players." + player + ".Deaths");
							String ppRank = main.get().getConfig()
									.getString("Players." + player + ".Rank");
							// The formatting matches the sender's own stats, including the
							// minus-one display of kills and deaths and the two-decimal ratio.
							for (String P : Lang.PointsOtherPlayers) {
								p.sendMessage(ChatColor.translateAlternateColorCodes(
										'&', P)
										.replace("{rank}",
												ppRank.replace(
														"&",
														String.valueOf(ChatColor.COLOR_CHAR)))
										.replace("{player}", player)
										.replace("{points}",
												ppPoints + "")
										.replace(
												"{kd}",
												Math.round((double) ppKills
														/ ppDeaths * 100.0) / 100.0
														+ "")
										.replace("{kills}", (ppKills - 1) + "")
										.replace("{deaths}", (ppDeaths - 1) + ""));
							}
						} else {
							p.sendMessage(Lang.Prefix
									+ Lang.PlayerNoExists.replace("{player}",
											player));
						}
					}
					return true;
				}

				else if (args[0].equalsIgnoreCase("admin")) {
					// Lacking pvppoints.admin leads to the NoPerms reply further down instead of
					// any admin action.
					if (p.hasPermission("pvppoints.admin")) {
						// With no subcommand, the admin help lines are shown, the same as "admin
						// help".
						if (args.length == 1) {
							for (String H : Lang.Admin) {
								p.sendMessage(ChatColor
										.translateAlternateColorCodes('&', H));
							}
							return true;
						}
						if (args[1].equalsIgnoreCase("help")) {
							for (String H : Lang.Admin) {
								p.sendMessage(ChatColor
										.translateAlternateColorCodes('&', H));
							}
							return true;
						}
						if (args[1].equalsIgnoreCase("update")) {
							// Every online player is processed in turn, and their rank is
							// recomputed from their current Points value.
							for (Player all : Bukkit.getOnlinePlayers()) {
								int PP = main.get().getConfig()
										.getInt("Players." + all.getName() + ".Points");
								
								// The ten tier thresholds and command lists are reread for each
								// player. An unset threshold reads as 0, which any player with
								// zero or more points meets.
								int Rankup1 = main.get().getConfig()
										.getInt("config.Ranks.Rankup1.Points");
								int Rankup2 = main.get().getConfig()
										.getInt("config.Ranks.Rankup2.Points");
								int Rankup3 = main.get().getConfig()
										.getInt("config.Ranks.Rankup3.Points");
								int Rankup4 = main.get().getConfig()
										.getInt("config.Ranks.Rankup4.Points");
								int Rankup5 = main.get().getConfig()
										.getInt("config.Ranks.Rankup5.Points");
								int Rankup6 = main.get().getConfig()
										.getInt("config.Ranks.Rankup6.Points");
								int Rankup7 = main.get().getConfig()
										.getInt("config.Ranks.Rankup7.Points");
								int Rankup8 = main.get().getConfig()
										.getInt("config.Ranks.Rankup8.Points");
								int Rankup9 = main.get().getConfig()
										.getInt("config.Ranks.Rankup9.Points");
								int Rankup10 = main.get().getConfig()
										.getInt("config.Ranks.Rankup10.Points");
								FileConfiguration filecfg = main.get().getConfig();
								List<String> cmd1 = main.get().getConfig()
										.getStringList("config.Ranks.Rankup1.Commands");
								List<String> cmd2 = main.get().getConfig()
										.getStringList("config.Ranks.Rankup2.Commands");
								List<String> cmd3 = main.get().getConfig()
										.getStringList("config.Ranks.Rankup3.Commands");
								List<String> cmd4 = main.get().getConfig()
										.getStringList("config.Ranks.Rankup4.Commands");
								List<String> cmd5 = main.get().getConfig()
										.getStringList("config.Ranks.Rankup5.Commands");
								List<String> cmd6 = main.get().getConfig()
										.getStringList("config.Ranks.Rankup6.Commands");
								List<String> cmd7 = main.get().getConfig()
										.getStringList("config.Ranks.Rankup7.Commands");
								List<String> cmd8 = main.get().getConfig()
										.getStringList("config.Ranks.Rankup8.Commands");
								List<String> cmd9 = main.get().getConfig()
										.getStringList("config.Ranks.Rankup9.Commands");
								List<String> cmd10 = main.get().getConfig()
										.getStringList("config.Ranks.Rankup10.Commands");
								
								// Each online player is told the update is starting and, at the
								// end of their turn, that it is done, even if no tier matched.
								all.sendMessage(Lang.Prefix + Lang.Updating);
								// Tiers are tested from 10 down to 1, so the first threshold met
								// wins and only that tier's commands run. With thresholds 100,
								// 200, … 1000 and PP = 250, tiers 10 through 3 fail and tier 2
								// (200) matches. If the thresholds do not rise from 1 to 10, a
								// higher-numbered tier is still tried first.
								if (PP >= Rankup10) {

									// Each tier command runs as the console with {player} replaced
									// by the player's name. The commands run every time update is
									// issued, whether or not the rank actually changes.
									for (String cmdp : cmd10) {
										Bukkit.getServer()
												.dispatchCommand(
														Bukkit.getConsoleSender(),
														cmdp.replace("{player}",
																all.getName()));
									}
									
									// filecfg is the same config object, so the new rank name goes
									// straight into the player's Rank key and is saved at once,
									// once per player.
									filecfg.set(
											"Players." + all.getName() + ".Rank",
											filecfg.getString("config.Ranks.Rankup10.Name"));
									main.get().saveConfig();

								} else if (PP >= Rankup9) {

									for (String cmdp : cmd9) {
										Bukkit.getServer()
												.dispatchCommand(
														Bukkit.getConsoleSender(),
														cmdp.replace("{player}",
																all.getName()));
									}
									
									filecfg.set(
											"Players." + all.getName() + ".Rank",
											filecfg.getString("config.Ranks.Rankup9.Name"));
									main.get().saveConfig();

								} else if (PP >= Rankup8) {

									for (String cmdp : cmd8) {
										Bukkit.getServer()
												.dispatchCommand(
														Bukkit.getConsoleSender(),
														cmdp.replace("{player}",
																all.getName()));
									}
									
									filecfg.set(
											"Players." + all.getName() + ".Rank",
											filecfg.getString("config.Ranks.Rankup8.Name"));
									main.get().saveConfig();

								} else if (PP >= Rankup7) {

									for (String cmdp : cmd7) {
										Bukkit.getServer()
												.dispatchCommand(
														Bukkit.getConsoleSender(),
														cmdp.replace("{player}",
																all.getName()));
									}
									
									filecfg.set(
											"Players." + all.getName() + ".Rank",
											filecfg.getString("config.Ranks.Rankup7.Name"));
									main.get().saveConfig();

								} else if (PP >= Rankup6) {

									for (String cmdp : cmd6) {
										Bukkit.getServer()
												.dispatchCommand(
														Bukkit.getConsoleSender(),
														cmdp.replace("{player}",
																all.getName()));
									}
									
									filecfg.set(
											"Players." + all.getName() + ".Rank",
											filecfg.getString("config.Ranks.Rankup6.Name"));
									main.get().saveConfig();

								} else if (PP >= Rankup5) {

									for (String cmdp : cmd5) {
										Bukkit.getServer()
												.dispatchCommand(
														Bukkit.getConsoleSender(),
														cmdp.replace("{player}",
																all.getName()));
									}
									
									filecfg.set(
											"Players." + all.getName() + ".Rank",
											filecfg.getString("config.Ranks.Rankup5.Name"));
									main.get().saveConfig();

								} else if (PP >= Rankup4) {

									for (String cmdp : cmd4) {
										Bukkit.getServer()
												.dispatchCommand(
														Bukkit.getConsoleSender(),
														cmdp.replace("{player}",
																all.getName()));
									}
									
									filecfg.set(
											"Players." + all.getName() + ".Rank",
											filecfg.getString("config.Ranks.Rankup4.Name"));
									main.get().saveConfig();

								} else if (PP >= Rankup3) {

									for (String cmdp : cmd3) {
										Bukkit.getServer()
												.dispatchCommand(
														Bukkit.getConsoleSender(),
														cmdp.replace("{player}",
																all.getName()));
									}
									
									filecfg.set(
											"Players." + all.getName() + ".Rank",
											filecfg.getString("config.Ranks.Rankup3.Name"));
									main.get().saveConfig();

								} else if (PP >= Rankup2) {

									for (String cmdp : cmd2) {
										Bukkit.getServer()
												.dispatchCommand(
														Bukkit.getConsoleSender(),
														cmdp.replace("{player}",
																all.getName()));
									}
									
									filecfg.set(
											"Players." + all.getName() + ".Rank",
											filecfg.getString("config.Ranks.Rankup2.Name"));
									main.get().saveConfig();

								} else if (PP >= Rankup1) {

									for (String cmdp : cmd1) {
										Bukkit.getServer()
												.dispatchCommand(
														Bukkit.getConsoleSender(),
														cmdp.replace("{player}",
																all.getName()));
									}
									
									filecfg.set(
											"Players." + all.getName() + ".Rank",
											filecfg.getString("config.Ranks.Rankup1.Name"));
									main.get().saveConfig();

								}
								all.sendMessage(Lang.Prefix + Lang.Updated);
							}
							return true;
						}

						else if (args[1].equalsIgnoreCase("points")) {
							// "admin points" with nothing after it prints the points-admin help
							// lines.
							if (args.length == 2) {
								for (String H : Lang.AdminPoints) {
									p.sendMessage(ChatColor
											.translateAlternateColorCodes('&',
													H));
								}
								return true;
							}

							else if (args[2].equalsIgnoreCase("add")) {
								// The form is admin points add <player> <amount>, exactly five
								// arguments. The amount must parse as an int for Integer.valueOf.
								if (args.length == 5) {
									String op = args[3];
									String num = args[4];
									FileConfiguration filecfg = main.get()
											.getConfig();
									if (filecfg.contains("Players." + op)) {

										// The new total is the stored points plus the amount, so
										// 40 + 15 stores 55. The reply shows the raw amount for
										// {points} and reads the stored 55 back for
										// {playerpoints}.
										filecfg.set("Players." + op + ".Points",
												filecfg.getInt("Players." + op
														+ ".Points")
														+ Integer.valueOf(num));
										main.get().saveConfig();
										p.sendMessage(Lang.Prefix
												+ Lang.PointsAdded
														.replace("{points}",
																num)
														.replace("{player}", op)
														.replace(
																"{playerpoints}",
																filecfg.getInt("Players."
																		+ op
																		+ ".Points")
																		+ ""));
									} else {
										p.sendMessage(Lang.Prefix
												+ Lang.PlayerNoExists.replace(
														"{player}", op));
									}
								}
							}

							else if (args[2].equalsIgnoreCase("remove")) {
								// Same argument layout as add. The player must already have a
								// "Players.<name>" entry.
								if (args.length == 5) {
									String op = args[3];
									String num = args[4];
									FileConfiguration filecfg = main.get()
											.getConfig();
									if (filecfg.contains("Players." + op)) {

										// Subtracts with no lower bound, so 10 − 25 stores −15.
										filecfg.set("Players." + op + ".Points",
												filecfg.getInt("Players." + op
														+ ".Points")
														- Integer.valueOf(num));
										main.get().saveConfig();
										p.sendMessage(Lang.Prefix
												+ Lang.PointsRemoved
														.replace("{points}",
																num)
														.replace("{player}", op)
														.replace(
																"{playerpoints}",
																filecfg.getInt("Players."
																		+ op
																		+ ".Points")
																		+ ""));
									} else {
										p.sendMessage(Lang.Prefix
												+ Lang.PlayerNoExists.replace(
														"{player}", op));
									}
								}
							}

							else if (args[2].equalsIgnoreCase("set")) {
								// Same argument layout as add. The parsed amount replaces the
								// stored points outright.
								if (args.length == 5) {
									String op = args[3];
									String num = args[4];
									FileConfiguration filecfg = main.get()
											.getConfig();
									if (filecfg.contains("Players." + op)) {

										filecfg.set("Players." + op + ".Points",
												Integer.valueOf(num));
										main.get().saveConfig();
										p.sendMessage(Lang.Prefix
												+ Lang.PointsSet.replace(
														"{points}", num)
														.replace("{player}", op)
														.replace("{playerpoints}",
																filecfg.getInt("Players."
																		+ op
																		+ ".Points")
																		+ ""));
									} else {
										p.sendMessage(Lang.Prefix
												+ Lang.PlayerNoExists.replace(
														"{player}", op));
									}
								}
							}

							else if (args[2].equalsIgnoreCase("reset")) {
								// The form is admin points reset <player>, exactly four arguments.
								// The points become the configured starting value read at the top.
								if (args.length == 4) {
									String op = args[3];
									FileConfiguration filecfg = main.get()
											.getConfig();
									if (filecfg.contains("Players." + op)) {

										filecfg.set("Players." + op + ".Points",
												StartPoints);
										main.get().saveConfig();
										p.sendMessage(Lang.Prefix
												+ Lang.PointsReset.replace(
														"{player}", op)
														.replace(
																"{startedpoints}",
																StartPoints + ""));
									} else {
										p.sendMessage(Lang.Prefix
												+ Lang.PlayerNoExists.replace(
														"{player}", op));
									}
								}
							}

						}

					}

					else {
						// The reply for a player who has pvppoints.points but not pvppoints.admin.
						p.sendMessage(Lang.Prefix + Lang.NoPerms);
					}

				}

			} else {
				// The reply for a player without pvppoints.points, whatever arguments were given.
				p.sendMessage(Lang.Prefix + Lang.NoPerms);
			}

		}
		// Returning true on every path means Bukkit never prints the command's usage message.
		return true;
	}
}
