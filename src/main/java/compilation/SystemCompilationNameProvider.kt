package compilation

/**
 * The graph's binding for the system compilation names (SwitchingProvider case 48): StatusUseCases
 * and the compilations view model's DelegateHost receive it; none of them reads a member yet.
 */
class SystemCompilationNameProvider
