/*
 * Holds 127 public static final int fields. Each is declared without an initializer and given its
 * value in one static block, so the class only supplies numbers. The first read of any field
 * initializes the class, which runs the whole block once. Java's class-initialization locking then
 * lets every thread see all the values already set. Because the values are not written in the
 * declarations, the fields are not compile-time constants. Readers fetch them at run time instead
 * of having them inlined, and they cannot be used as switch case labels.
 */
package com.bramerel.edit.lthree;

public final class R$id {
  /**
   * Private, so no object of this class is ever created; every field is reached statically.
   */
  private R$id() {}

  static {
    // Java requires each blank final to be assigned exactly once. A field left unassigned here, or
    // assigned twice, stops the class from compiling. Assigning by simple name before the
    // declarations appear in the text is legal because the block only writes the fields and never
    // reads them. Every value is the field's hexadecimal name suffix written in decimal. For
    // example, 0x7f080000 (2131230720) plus 0x14d (333) gives 2131231053.
    id_7f08014d = 2131231053;
    id_7f08005f = 2131230815;
    id_7f080287 = 2131231367;
    id_7f080236 = 2131231286;
    id_7f0802af = 2131231407;
    id_7f08014e = 2131231054;
    id_7f080060 = 2131230816;
    id_7f08028b = 2131231371;
    id_7f080237 = 2131231287;
    id_7f0802ba = 2131231418;
    id_7f08014f = 2131231055;
    id_7f080074 = 2131230836;
    id_7f08028c = 2131231372;
    id_7f080238 = 2131231288;
    id_7f0802bb = 2131231419;
    id_7f080150 = 2131231056;
    id_7f080082 = 2131230850;
    id_7f08028f = 2131231375;
    id_7f08023a = 2131231290;
    id_7f0802bc = 2131231420;
    // The values have gaps. No field lies between 2131231056 (0x7f080150) and 2131231076
    // (0x7f080164), so code must not find one field by adding one to another.
    id_7f080164 = 2131231076;
    id_7f08009f = 2131230879;
    id_7f080290 = 2131231376;
    id_7f08023b = 2131231291;
    id_7f0802bd = 2131231421;
    id_7f080171 = 2131231089;
    id_7f0800a1 = 2131230881;
    id_7f080291 = 2131231377;
    id_7f08023c = 2131231292;
    id_7f0802be = 2131231422;
    id_7f080173 = 2131231091;
    id_7f0800a3 = 2131230883;
    id_7f080292 = 2131231378;
    id_7f08023d = 2131231293;
    id_7f0802bf = 2131231423;
    id_7f08018c = 2131231116;
    id_7f0800a4 = 2131230884;
    id_7f080293 = 2131231379;
    id_7f08023e = 2131231294;
    id_7f0802e7 = 2131231463;
    id_7f08018d = 2131231117;
    id_7f0800a5 = 2131230885;
    id_7f080294 = 2131231380;
    id_7f08023f = 2131231295;
    id_7f0802fb = 2131231483;
    id_7f08018e = 2131231118;
    id_7f0800ae = 2131230894;
    id_7f080295 = 2131231381;
    id_7f080240 = 2131231296;
    id_7f080302 = 2131231490;
    id_7f080197 = 2131231127;
    id_7f0800af = 2131230895;
    id_7f080296 = 2131231382;
    id_7f080241 = 2131231297;
    // The order of assignments is interleaved rather than sorted. Since no statement reads another
    // field, rearranging the lines changes nothing.
    id_7f08032e = 2131231534;
    id_7f08019b = 2131231131;
    id_7f0800bc = 2131230908;
    id_7f080297 = 2131231383;
    id_7f080242 = 2131231298;
    id_7f080355 = 2131231573;
    id_7f08019d = 2131231133;
    id_7f0800bf = 2131230911;
    id_7f080298 = 2131231384;
    id_7f080244 = 2131231300;
    id_7f080356 = 2131231574;
    id_7f0801b3 = 2131231155;
    id_7f0800cb = 2131230923;
    id_7f080299 = 2131231385;
    id_7f080245 = 2131231301;
    id_7f080365 = 2131231589;
    id_7f0801d6 = 2131231190;
    id_7f0800fc = 2131230972;
    id_7f08029b = 2131231387;
    id_7f080265 = 2131231333;
    id_7f08036c = 2131231596;
    id_7f08021b = 2131231259;
    id_7f0800fe = 2131230974;
    id_7f08029c = 2131231388;
    id_7f080266 = 2131231334;
    id_7f080375 = 2131231605;
    id_7f08022b = 2131231275;
    id_7f080108 = 2131230984;
    id_7f08029d = 2131231389;
    id_7f080268 = 2131231336;
    id_7f080376 = 2131231606;
    id_7f08022d = 2131231277;
    id_7f08011b = 2131231003;
    id_7f08029e = 2131231390;
    id_7f080269 = 2131231337;
    id_7f080378 = 2131231608;
    id_7f08022e = 2131231278;
    id_7f08011c = 2131231004;
    id_7f08029f = 2131231391;
    id_7f08026a = 2131231338;
    id_7f08037a = 2131231610;
    id_7f08022f = 2131231279;
    id_7f08011d = 2131231005;
    id_7f0802a0 = 2131231392;
    id_7f08026b = 2131231339;
    id_7f08037b = 2131231611;
    id_7f080230 = 2131231280;
    id_7f080120 = 2131231008;
    id_7f0802a1 = 2131231393;
    id_7f08026c = 2131231340;
    id_7f08037e = 2131231614;
    id_7f080231 = 2131231281;
    id_7f080121 = 2131231009;
    id_7f0802aa = 2131231402;
    id_7f08026d = 2131231341;
    id_7f080387 = 2131231623;
    id_7f080232 = 2131231282;
    id_7f080122 = 2131231010;
    id_7f0802ab = 2131231403;
    id_7f08026e = 2131231342;
    id_7f080392 = 2131231634;
    id_7f080233 = 2131231283;
    id_7f080129 = 2131231017;
    id_7f0802ac = 2131231404;
    id_7f08026f = 2131231343;
    id_7f080234 = 2131231284;
    id_7f080131 = 2131231025;
    id_7f0802ad = 2131231405;
    id_7f080272 = 2131231346;
    id_7f080235 = 2131231285;
    id_7f080134 = 2131231028;
    id_7f0802ae = 2131231406;
    // The last assignment, where 0x286 (646) over the base gives 2131231366. Across the block,
    // values run from 2131230815 (0x7f08005f) to 2131231634 (0x7f080392). All are positive and far
    // below Integer.MAX_VALUE (2147483647).
    id_7f080286 = 2131231366;
  }

  /**
   * Declared with no value. Its one assignment is the first statement of the static block above,
   * so the declaration order here does not follow the order of assignment.
   */
  public static final int id_7f08014d;

  public static final int id_7f08005f;

  public static final int id_7f080287;

  public static final int id_7f080236;

  public static final int id_7f0802af;

  public static final int id_7f08014e;

  public static final int id_7f080060;

  public static final int id_7f08028b;

  public static final int id_7f080237;

  public static final int id_7f0802ba;

  public static final int id_7f08014f;

  public static final int id_7f080074;

  public static final int id_7f08028c;

  public static final int id_7f080238;

  public static final int id_7f0802bb;

  public static final int id_7f080150;

  public static final int id_7f080082;

  public static final int id_7f08028f;

  public static final int id_7f08023a;

  public static final int id_7f0802bc;

  public static final int id_7f080164;

  public static final int id_7f08009f;

  public static final int id_7f080290;

  public static final int id_7f08023b;

  public static final int id_7f0802bd;

  public static final int id_7f080171;

  public static final int id_7f0800a1;

  public static final int id_7f080291;

  public static final int id_7f08023c;

  public static final int id_7f0802be;

  public static final int id_7f080173;

  public static final int id_7f0800a3;

  public static final int id_7f080292;

  public static final int id_7f08023d;

  public static final int id_7f0802bf;

  public static final int id_7f08018c;

  public static final int id_7f0800a4;

  public static final int id_7f080293;

  public static final int id_7f08023e;

  public static final int id_7f0802e7;

  public static final int id_7f08018d;

  public static final int id_7f0800a5;

  public static final int id_7f080294;

  public static final int id_7f08023f;

  public static final int id_7f0802fb;

  public static final int id_7f08018e;

  public static final int id_7f0800ae;

  public static final int id_7f080295;

  public static final int id_7f080240;

  public static final int id_7f080302;

  public static final int id_7f080197;

  public static final int id_7f0800af;

  public static final int id_7f080296;

  public static final int id_7f080241;

  public static final int id_7f08032e;

  public static final int id_7f08019b;

  public static final int id_7f0800bc;

  public static final int id_7f080297;

  public static final int id_7f080242;

  public static final int id_7f080355;

  public static final int id_7f08019d;

  public static final int id_7f0800bf;

  public static final int id_7f080298;

  public static final int id_7f080244;

  public static final int id_7f080356;

  public static final int id_7f0801b3;

  public static final int id_7f0800cb;

  public static final int id_7f080299;

  public static final int id_7f080245;

  public static final int id_7f080365;

  public static final int id_7f0801d6;

  public static final int id_7f0800fc;

  public static final int id_7f08029b;

  public static final int id_7f080265;

  public static final int id_7f08036c;

  public static final int id_7f08021b;

  public static final int id_7f0800fe;

  public static final int id_7f08029c;

  public static final int id_7f080266;

  public static final int id_7f080375;

  public static final int id_7f08022b;

  public static final int id_7f080108;

  public static final int id_7f08029d;

  public static final int id_7f080268;

  public static final int id_7f080376;

  public static final int id_7f08022d;

  public static final int id_7f08011b;

  public static final int id_7f08029e;

  public static final int id_7f080269;

  public static final int id_7f080378;

  public static final int id_7f08022e;

  public static final int id_7f08011c;

  public static final int id_7f08029f;

  public static final int id_7f08026a;

  public static final int id_7f08037a;

  public static final int id_7f08022f;

  public static final int id_7f08011d;

  public static final int id_7f0802a0;

  public static final int id_7f08026b;

  public static final int id_7f08037b;

  public static final int id_7f080230;

  public static final int id_7f080120;

  public static final int id_7f0802a1;

  public static final int id_7f08026c;

  public static final int id_7f08037e;

  public static final int id_7f080231;

  public static final int id_7f080121;

  public static final int id_7f0802aa;

  public static final int id_7f08026d;

  public static final int id_7f080387;

  public static final int id_7f080232;

  public static final int id_7f080122;

  public static final int id_7f0802ab;

  public static final int id_7f08026e;

  public static final int id_7f080392;

  public static final int id_7f080233;

  public static final int id_7f080129;

  public static final int id_7f0802ac;

  public static final int id_7f08026f;

  public static final int id_7f080234;

  public static final int id_7f080131;

  public static final int id_7f0802ad;

  public static final int id_7f080272;

  public static final int id_7f080235;

  public static final int id_7f080134;

  public static final int id_7f0802ae;

  /**
   * A new field added here needs a matching assignment in the static block, or compilation fails
   * because the blank final is never initialized.
   */
  public static final int id_7f080286;
}
