// Stand-in for MagicIndicator's IPagerIndicator (not served): the indicator type an adapter may return.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
