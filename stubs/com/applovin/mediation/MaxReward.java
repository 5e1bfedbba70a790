/*
 * Stand-in for the AppLovin MAX SDK (com.applovin.*): the real SDK needs AppLovin's ad servers,
 * which no machine here reaches.
 */
package com.applovin.mediation;

public class MaxReward {
}
