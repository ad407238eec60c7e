// Stand-in for the Funshion ad SDK (not served): where a click landed.
package com.funshion.video.entity;

public class FSADClickParams {
}
