package player;

/** Listens to a player's parts on the player's behalf. */
public final class PlayerHolder {
    public final PlayerImpl player;

    public PlayerHolder(PlayerImpl player) {
        this.player = player;
    }
}
