// Stand-in for a renamed class of the ads SDK (play-services-ads): the word state of its unrolled bit-mixing round.
package app.core;

/** 32-bit state words read and rewritten by one mixing round; all start at 0. */
public final class HashState {
    public int regA, regA0, regA1, regB, regB0, regB1, regC, regC0;
    public int regC1, regD, regD0, regD1, regE, regE0, regE1, regF;
    public int regF0, regF1, regG, regG1, regH, regH0, regH1, regI;
    public int regI0, regI1, regJ, regJ0, regJ1, regK, regK0, regK1;
    public int regL, regL0, regL1, regM, regM0, regM1, regN, regN0;
    public int regN1, regO, regO0, regO1, regP, regP0, regP1, regQ;
    public int regQ0, regQ1, regR, regR0, regR1, regS, regS0, regS1;
    public int regT, regT0, regT1, regU, regU0, regU1, regV, regV0;
    public int regV1, regW, regW0, regW1, regX, regX0, regX1, regY;
    public int regY0, regY1, regZ, regZ0, regZ1, rega, rega0, rega1;
    public int rega2, regb, regb0, regb1, regb2, regc, regc0, regc1;
    public int regc2, regd, regd0, regd1, regd2, rege, rege0, rege1;
    public int rege2, regf, regf0, regf1, regf2, regg, regg0, regg1;
    public int regg2, regh, regh0, regh1, regh2, regi, regi0, regi1;
    public int regi2, regj, regj0, regj1, regj2, regk, regk0, regk1;
    public int regk2, regl, regl0, regl1, regl2, regm, regm0, regm1;
    public int regm2, regn, regn0, regn1, regn2, rego, rego0, rego1;
    public int rego2, regp, regp0, regp1, regp2, regq, regq0, regq1;
    public int regr, regr0, regr1, regs, regs0, regs1, regt, regt0;
    public int regt1, regu, regu0, regu1, regv, regv0, regv1, regw;
    public int regw0, regw1, regx, regx0, regx1, regy, regy0, regy1;
    public int regz, regz0, regz1;
}
