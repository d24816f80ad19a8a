package me.shedaniel.autoconfig;

/**
 * Stand-in for AutoConfig's marker of a settings class.
 */
public interface ConfigData {
}
