package com.alveza.helios.smoke;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alveza.helios.TestGame;

import org.junit.jupiter.api.Test;

class SmokeTest {
    @Test
    void playerStandsOnTheGround() {
        TestGame game = new TestGame();
        game.tick(40);
        assertTrue(game.player.func_70089_S());
        assertTrue(game.player.field_70122_E);
    }
}
