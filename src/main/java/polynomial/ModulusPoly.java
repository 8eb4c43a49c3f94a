/*
 * Works as three kinds of object, chosen by the constructor and kept in kind: a polynomial over a
 * ModulusGF with int coefficients (3), a store with a marker file name (2), or HashMap or
 * concurrent-set holders (any other int). Polynomial methods cast coefficients to int[] and field
 * to ModulusGF, and createMarkerFile casts them to the store and the name, so each method needs
 * the matching kind. Arithmetic reduces coefficient sums modulo 929 and builds most results
 * through the zero-stripping constructor.
 */
package polynomial;

import H5.ModulusGF;

import I4.e_2;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class ModulusPoly
{
	/**
	 * For kind 3, stored highest degree first, so index 0 holds the leading term.
	 */
	public final Object coefficients;
	public Object field;
	public final int kind;

	/**
	 * Throws IllegalArgumentException on an empty array. Leading zeros are dropped so that
	 * degree() and isZero() can rely on index 0: {0, 0, 5, 1} becomes {5, 1}, and all zeros
	 * collapse to {0}.
	 */
	public ModulusPoly(ModulusGF field, int[] coefficients) {
		kind = 3;
		if (coefficients.length == 0) {
			throw new IllegalArgumentException();
		}
		this.field = field;
		int length = coefficients.length;
		if (length > 1 && coefficients[0] == 0) {
			// strip leading zero coefficients
			int firstNonZero = 1;
			while (firstNonZero < length && coefficients[firstNonZero] == 0) {
				firstNonZero++;
			}
			if (firstNonZero == length) {
				this.coefficients = new int[]{0};
			} else {
				this.coefficients = new int[length - firstNonZero];
				System.arraycopy(coefficients,
						firstNonZero,
						this.coefficients,
						0,
						((int[]) this.coefficients).length);
			}
		} else {
			// The caller's array is kept itself, not copied, so later writes to it change this
			// polynomial.
			this.coefficients = coefficients;
		}
	}

	public ModulusPoly(e_2 store, String markerName) {
		kind = 2;
		field = markerName;
		coefficients = store;
	}

	public ModulusPoly(int i) {
		kind = i;
		if (i != 1) {
			coefficients = Collections.newSetFromMap(new ConcurrentHashMap());
		} else {
			field = new HashMap();
			coefficients = new HashMap();
		}
	}

	/**
	 * Arrays run from the highest degree, so they are aligned at their low-degree ends. Example:
	 * {1, 2, 3} plus {4, 5} gives lengthDiff 1, copies the 1, then 2+4=6 and 3+5=8, yielding {1,
	 * 6, 8}.
	 */
	public final ModulusPoly add(ModulusPoly other) {
		if (!((ModulusGF) this.field).equals((ModulusGF) other.field)) {
			throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
		}
		if (isZero()) {
			return other;
		}
		if (other.isZero()) {
			return this;
		}
		int[] smallerCoefficients = (int[]) this.coefficients;
		int[] largerCoefficients = (int[]) other.coefficients;
		if (smallerCoefficients.length > largerCoefficients.length) {
			int[] temp = smallerCoefficients;
			smallerCoefficients = largerCoefficients;
			largerCoefficients = temp;
		}
		int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
		int[] sumDiff = new int[largerCoefficients.length];
		System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
		for (int i = lengthDiff; i < largerCoefficients.length; i++) {
			ModulusGF gf = (ModulusGF) this.field;
			int smallerCoefficient = smallerCoefficients[i - lengthDiff];
			int coefficient = largerCoefficients[i];
			gf.getClass();
			// With inputs in 0..928, each reduced sum stays in that range.
			sumDiff[i] = (smallerCoefficient + coefficient) % 929;
		}
		// Rebuilding strips leading terms that cancelled to zero.
		return new ModulusPoly((ModulusGF) this.field, sumDiff);
	}

	/**
	 * Creates an empty file named by field, with store.b as parent; an existing file is left in
	 * place, and an IOException is logged rather than thrown.
	 */
	public final void createMarkerFile() {
		try {
			e_2 store = (e_2) this.coefficients;
			String markerName = (String) this.field;
			store.getClass();
			new File(store.b, markerName).createNewFile();
		} catch (IOException e) {
			Log.e("FirebaseCrashlytics", "Error creating marker: " + ((String) this.field), e);
		}
	}

	/**
	 * a of 0 returns the constant term, and a of 1 returns the coefficient sum modulo 929.
	 * Otherwise it folds from the leading coefficient: each step passes a and the running value to
	 * the field's b, adds the next coefficient and reduces modulo 929.
	 */
	public final int evaluate(int a) {
		Object coefficientData = this.coefficients;
		if (a == 0) {
			return getCoefficient(0);
		}
		int index = 0;
		if (a == 1) {
			int result = 0;
			for (int val : (int[]) coefficientData) {
				((ModulusGF) this.field).getClass();
				result = (result + val) % 929;
			}
			return result;
		}
		int[] values = (int[]) coefficientData;
		int value = values[0];
		int length = values.length;
		while (true) {
			index++;
			if (index < length) {
				value = (((ModulusGF) this.field).b(a, value) + values[index]) % 929;
			} else {
				return value;
			}
		}
	}

	/**
	 * Index counts from the constant term: for {5, 1}, index 0 gives 1 and index 1 gives 5.
	 */
	public final int getCoefficient(int index) {

		Object coefficientData = this.coefficients;
		return ((int[]) coefficientData)[(((int[]) coefficientData).length - 1) - index];
	}

	public final int degree() {
		return ((int[]) this.coefficients).length - 1;
	}

	/**
	 * Checking index 0 is enough because the constructor leaves a leading 0 only in the
	 * single-element zero polynomial.
	 */
	public final boolean isZero() {
		return ((int[]) this.coefficients)[0] == 0;
	}

	/**
	 * Other powers pass each coefficient with power to the field's b, term by term.
	 */
	public final ModulusPoly pow(int power) {
		if (power == 0) {
			return ((ModulusGF) this.field).c;
		}
		if (power == 1) {
			return this;
		}
		Object coefficientData = this.coefficients;
		int[] products = new int[((int[]) coefficientData).length];
		int length = products.length;
		for (int index = 0; index < length; index++) {
			products[index] = ((ModulusGF) this.field).b(((int[]) coefficientData)[index], power);
		}
		return new ModulusPoly((ModulusGF) this.field, products);
	}

	/**
	 * The pair at i and j lands at index i + j of an array with ownLength + otherLength - 1 slots,
	 * so a 2-term by 3-term product fills 4 slots, each summed modulo 929.
	 */
	public final ModulusPoly multiply(ModulusPoly other) {
		if (!((ModulusGF) this.field).equals((ModulusGF) other.field)) {
			throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
		}
		if (isZero() || other.isZero()) {
			return ((ModulusGF) this.field).c;
		}
		int[] ownCoefficients = (int[]) this.coefficients;
		int ownLength = ownCoefficients.length;
		int[] otherCoefficients = (int[]) other.coefficients;
		int otherLength = otherCoefficients.length;
		int[] product = new int[(ownLength + otherLength) - 1];
		for (int i = 0; i < ownLength; i++) {
			int ownCoeff = ownCoefficients[i];
			for (int j = 0; j < otherLength; j++) {
				int index = i + j;
				ModulusGF gf = (ModulusGF) this.field;
				int reductionFactor = gf.b(ownCoeff, otherCoefficients[j]);
				gf.getClass();
				product[index] = (reductionFactor + product[index]) % 929;
			}
		}
		return new ModulusPoly((ModulusGF) this.field, product);
	}

	public final ModulusPoly negate() {
		int[] ownCoefficients = (int[]) this.coefficients;
		int length = ownCoefficients.length;
		int[] negatedResults = new int[length];
		for (int i = 0; i < length; i++) {
			ModulusGF gf = (ModulusGF) this.field;
			// Maps 0 to 0 and, for example, 5 to 924.
			int negatedValue = 929 - ownCoefficients[i];
			gf.getClass();
			negatedResults[i] = negatedValue % 929;
		}
		return new ModulusPoly((ModulusGF) this.field, negatedResults);
	}

	public final ModulusPoly subtract(ModulusPoly other) {
		if (!((ModulusGF) this.field).equals((ModulusGF) other.field)) {
			throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
		}
		if (other.isZero()) {
			return this;
		}
		return add(other.negate());
	}

	@Override
	public final String toString() {
		if (kind != 3) {
			return super.toString();
		}
		StringBuilder result = new StringBuilder(degree() * 8);
		// Terms print from the highest degree down, zeros are skipped and a coefficient of 1 is
		// shown only as the constant, so {3, 0, 1} prints as 3x^2 + 1.
		for (int degree = degree(); degree >= 0; degree--) {
			int cForDegree = getCoefficient(degree);
			if (cForDegree != 0) {
				if (cForDegree < 0) {
					result.append(" - ");
					cForDegree = -cForDegree;
				} else if (result.length() > 0) {
					result.append(" + ");
				}
				if (degree == 0 || cForDegree != 1) {
					result.append(cForDegree);
				}
				if (degree != 0) {
					if (degree == 1) {
						result.append('x');
					} else {
						result.append("x^");
						result.append(degree);
					}
				}
			}
		}
		return result.toString();
	}
}
